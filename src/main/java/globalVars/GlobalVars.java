/*
 * Holds one shared string constant, "context-element".
 */
package globalVars;

public interface GlobalVars {
	String CONTEXT_ELEMENT = "context-element";
}
