/*
 * Holds the current-conditions section of a weather report. Scalar readings are kept as the raw
 * text of the response, with no numeric conversion. Pressure, wind and UV are grouped into their
 * own objects. The parser fills an instance through the setters and attaches it to WeatherReport;
 * when the response has no cc element, the report holds null here instead.
 */
package weather_service.weatherprovider.weatherdatamodel;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class CurrentConditions {

	/**
	 * Filled from the cc element's lsup child in the tests, separate from the forecast's own lsup.
	 */
	protected String _lastUpdated;
	protected String _observationStation;
	/**
	 * Text such as "34", not a number, so units come from the report's Header.
	 */
	protected String _temperature;
	protected String _feelsLikeTemperature;
	/**
	 * Taken from the cc element's t child in the tests.
	 */
	protected String _description;
	protected String _icon;
	protected String _humidity;
	protected String _visibility;
	protected String _dewPoint;
	/**
	 * Built from the bar element, which holds its r and d children.
	 */
	protected BarometricPressure _barometricPressure;
	/**
	 * Same Wind type that each DayPart uses.
	 */
	protected Wind _wind;
	/**
	 * Built from the uv element's i and t children.
	 */
	protected UltraViolet _uv;

	public String getLastUpdated() { return _lastUpdated; }
	public void setLastUpdated(String lastUpdated) { _lastUpdated = lastUpdated; }

	public String getObservationStation() { return _observationStation; }
	public void setObservationStation(String observationStation) { _observationStation = observationStation; }

	public String getTemperature() { return _temperature; }
	public void setTemperature(String temperature) { _temperature = temperature; }

	public String getFeelsLikeTemperature() { return _feelsLikeTemperature; }
	public void setFeelsLikeTemperature(String feelsLikeTemperature) { _feelsLikeTemperature = feelsLikeTemperature; }

	public String getDescription() { return _description; }
	public void setDescription(String description) { _description = description; }

	public String getIcon() { return _icon; }
	public void setIcon(String icon) { _icon = icon; }

	public String getHumidity() { return _humidity; }
	public void setHumidity(String humidity) { _humidity = humidity; }

	public String getVisibility() { return _visibility; }
	public void setVisibility(String visibility) { _visibility = visibility; }

	public String getDewPoint() { return _dewPoint; }
	public void setDewPoint(String dewPoint) { _dewPoint = dewPoint; }

	public BarometricPressure getBarometricPressure() { return _barometricPressure; }
	public void setBarometricPressure(BarometricPressure barometricPressure) { _barometricPressure = barometricPressure; }

	public Wind getWind() { return _wind; }
	public void setWind(Wind wind) { _wind = wind; }

	public UltraViolet getUv() { return _uv; }
	public void setUv(UltraViolet uv) { _uv = uv; }

	/**
	 * Nested pressure, wind and UV objects appear through their own toString output.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
