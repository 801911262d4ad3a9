/*
 * A growable object array with a count, used like a list. Elements sit at indexes 0 to size()-1;
 * removals shift later elements left and inserts shift them right.
 */
package com.rentevo.bs08.gvl;

public class GVector {
	Object[] obj;
	int curPosition;
	
	public GVector() {
		curPosition = 0;
		obj = new Object[1];
	}
	public GVector(int initSize) {
		curPosition = 0;
		obj = new Object[initSize];
	}
	
	public void addElement(Object addObj) {
		// The array doubles, to at least 2, once only one free slot remains: a fresh GVector of
		// capacity 1 grows to 2 on its first add and to 4 on its second.
		if (curPosition >= obj.length - 1) {			
			Object[] tempObj = obj;
			obj = new Object[Math.max(obj.length * 2, 2)];			
			System.arraycopy(tempObj, 0, obj, 0, tempObj.length);
		}
		obj[curPosition++] = addObj;
	}
	
	public Object elementAt(int index) {
		return obj[index];
	}
	
	public void removeElementAt(int index){
		System.arraycopy(obj, index + 1, obj, index, curPosition - (index + 1));
		curPosition--;
	}
	
	public void removeElement(Object element) {
		for (int i = 0; i <curPosition; i++) {
			// Compares by identity and removes only the first match.
			if (obj[i] == element) {
				removeElementAt(i);
				break;
			}
		}
	}
	public void removeAllElements() {
		curPosition = 0;
		obj = null;
		obj = new Object[1];
	}
	public void insertElementAt(Object addObj, int index) {
		if (curPosition >= obj.length - 1) {			
			Object[] tempObj = obj;
			obj = new Object[Math.max(obj.length * 2, 2)];			
			System.arraycopy(tempObj, 0, obj, 0, tempObj.length);
		}
		System.arraycopy(obj, index, obj, index + 1, curPosition - index);
		obj[index] = addObj;
		curPosition++;
	}
	public void setElementAt(Object addObj, int index) {
		obj[index] = addObj;
	}
	
	public int size() {	return curPosition;	}
	
}
