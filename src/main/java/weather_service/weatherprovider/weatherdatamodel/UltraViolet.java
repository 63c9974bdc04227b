/*
 * Holds the UV reading of current conditions: an index and its description, both as text.
 */
package weather_service.weatherprovider.weatherdatamodel;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class UltraViolet {

	/**
	 * From the uv element's i child; description comes from its t child.
	 */
	protected String _index;
	protected String _description;

	public String getIndex() { return _index; }
	public void setIndex(String index) { _index = index; }

	public String getDescription() { return _description; }
	public void setDescription(String description) { _description = description; }

	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
