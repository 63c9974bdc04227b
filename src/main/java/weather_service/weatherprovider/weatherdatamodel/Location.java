/*
 * Holds the location section of a weather report. Latitude and longitude are doubles, while every
 * other value stays text, time zone included. The parser fills the fields from the loc element's
 * id attribute and its children.
 */
package weather_service.weatherprovider.weatherdatamodel;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class Location {

	/**
	 * The tests expect "N/A" when the loc element has no id attribute.
	 */
	protected String _locationId;
	protected String _displayName;
	/**
	 * Local time text such as "1:15 PM", taken from the tm child.
	 */
	protected String _localTime;
	/**
	 * Primitive doubles, so they read 0.0 until set. The tests compare them with zero tolerance,
	 * so the parsed value must equal the decimal text exactly as a double.
	 */
	protected double _latitude;
	protected double _longitude;
	protected String _sunriseTime;
	protected String _sunsetTime;
	/**
	 * Offset text from the zone child, such as "-5", kept as a string.
	 */
	protected String _timeZone;

	public String getLocationId() { return _locationId; }
	public void setLocationId(String locationId) { _locationId = locationId; }

	public String getDisplayName() { return _displayName; }
	public void setDisplayName(String displayName) { _displayName = displayName; }

	public String getLocalTime() { return _localTime; }
	public void setLocalTime(String localTime) { _localTime = localTime; }

	public double getLatitude() { return _latitude; }
	public void setLatitude(double latitude) { _latitude = latitude; }

	public double getLongitude() { return _longitude; }
	public void setLongitude(double longitude) { _longitude = longitude; }

	public String getSunriseTime() { return _sunriseTime; }
	public void setSunriseTime(String sunriseTime) { _sunriseTime = sunriseTime; }

	public String getSunsetTime() { return _sunsetTime; }
	public void setSunsetTime(String sunsetTime) { _sunsetTime = sunsetTime; }

	public String getTimeZone() { return _timeZone; }
	public void setTimeZone(String timeZone) { _timeZone = timeZone; }

	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
