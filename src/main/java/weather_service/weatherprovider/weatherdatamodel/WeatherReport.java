/*
 * Represents a parsed weather response. Its type string is fixed at construction, and the header,
 * location, current conditions and forecast are attached through setters. Each section stays null
 * when its element is absent, per the tests.
 */
package weather_service.weatherprovider.weatherdatamodel;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class WeatherReport {

	/**
	 * Set only by the constructor, with no setter; the tests expect "weather_2.0" for a weather
	 * root at version 2.0.
	 */
	protected String _type;
	protected Header _header;
	protected Location _location;
	protected CurrentConditions _currentConditions;
	/**
	 * Null when dayf is absent, but an empty Forecast when dayf is present yet has no days.
	 */
	protected Forecast _forecast;

	public WeatherReport(String type) {
		_type = type;
	}

	public String getType() { return _type; }

	public Header getHeader() { return _header; }
	public void setHeader(Header header) { _header = header; }

	public Location getLocation() { return _location; }
	public void setLocation(Location location) { _location = location; }

	public CurrentConditions getCurrentConditions() { return _currentConditions; }
	public void setCurrentConditions(CurrentConditions currentConditions) { _currentConditions = currentConditions; }

	public Forecast getForecast() { return _forecast; }
	public void setForecast(Forecast forecast) { _forecast = forecast; }

	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
