package com.rentevo.bs08;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class SeasonTest {
	@Test
	public void probe() throws Exception {
		Phone phone = new Phone();
		try {
			for (int i = 0; i < 200; i++) {
				Thread.sleep(50);
				GView v = phone.view.currentView;
				if (v instanceof MenuView) {
					MenuView m = (MenuView) v;
					System.out.println("PROBE menu state " + m.iState + " MENU_STR " + (m.MENU_STR != null) + " loading " + GView.bLoadingOn);
					if (m.MENU_STR == null) {
						java.lang.reflect.Method init = MenuView.class.getDeclaredMethod("initialize");
						init.setAccessible(true);
						try { init.invoke(m); } catch (java.lang.reflect.InvocationTargetException e) { e.getCause().printStackTrace(System.out); }
						break;
					}
				}
			}
		} finally {
			phone.stop();
		}
	}
}
