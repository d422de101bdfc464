/*
 * Wraps a list so that XStream writes its items inline inside the enclosing element.
 */
package simulation;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public class XmlElementCollection<T> {

	@XStreamImplicit
	protected List<T> elementsList;
	
	public XmlElementCollection() {
		this.elementsList = new ArrayList<T>();
	}
	
	public XmlElementCollection(List<T> coll) {
		// Keeps the caller's list itself, not a copy.
		this.elementsList = coll;
	}
	
	public List<T> getElementsList() {
		return this.elementsList;
	}
	
}
