/*
 * Holds one location returned by a search response, as id, type and name strings. Instances are
 * built by the parser and collected into SearchLocations.
 */
package weather_service.weatherprovider.locationdatamodel;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class SearchLocation {

	/**
	 * The tests expect an empty string, not null, when the loc element lacks the id or type
	 * attribute.
	 */
	protected String _id;
	protected String _type;
	protected String _name;

	public String getId() { return _id; }
	public void setId(String id) { _id = id; }

	public String getType() { return _type; }
	public void setType(String type) { _type = type; }

	public String getName() { return _name; }
	public void setName(String name) { _name = name; }

	public String toString() {
		// Prints the field values only, without names, in declaration order.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
