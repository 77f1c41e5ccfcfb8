/*
 * Holds the version number that the update check compares against.
 */
package me.sydetor.kd_value;

public class Konstanten 
{
	
public final static int VERSIONS_NUMMER = 7;
public Konstanten() 
	{
	
	}

}
