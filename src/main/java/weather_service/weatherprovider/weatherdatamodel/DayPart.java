/*
 * Holds one part of a forecast day, with its own icon, description, precipitation, humidity and
 * Wind. A Day owns an ordered list of these. The partId separates the parts within a day.
 */
package weather_service.weatherprovider.weatherdatamodel;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class DayPart {

	/**
	 * From the part element's p attribute; the tests use "d" and "n" for a day's two parts.
	 */
	protected String _partId;
	protected String _icon;
	protected String _description;
	/**
	 * Taken from the part's ppcp child in the tests; humidity comes from hmid.
	 */
	protected String _precipitation;
	protected String _humidity;
	/**
	 * Per-part wind, built from the part's own wind element, not the current conditions.
	 */
	protected Wind _wind;

	public String getPartId() { return _partId; }
	public void setPartId(String partId) { _partId = partId; }

	public String getIcon() { return _icon; }
	public void setIcon(String icon) { _icon = icon; }

	public String getDescription() { return _description; }
	public void setDescription(String description) { _description = description; }

	public String getPrecipitation() { return _precipitation; }
	public void setPrecipitation(String precipitation) { _precipitation = precipitation; }

	public String getHumidity() { return _humidity; }
	public void setHumidity(String humidity) { _humidity = humidity; }

	public Wind getWind() { return _wind; }
	public void setWind(Wind wind) { _wind = wind; }

	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
