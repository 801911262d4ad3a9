/*
 * Declares an empty public class with no fields or methods.
 */
package com.rentevo.bs08.gvl;

public class AniData
{
}
