/*
 * Empty class with no fields, constructors or methods.
 */
package app.map.model;

public class Placeholder {
	
}
