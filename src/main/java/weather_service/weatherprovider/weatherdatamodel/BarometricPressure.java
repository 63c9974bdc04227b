/*
 * Holds the barometer reading of current conditions as two text values: the pressure and its
 * trend.
 */
package weather_service.weatherprovider.weatherdatamodel;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class BarometricPressure {

	/**
	 * The tests fill these from the r and d children of the bar element, kept as text.
	 */
	protected String _pressure;
	protected String _trend;

	public String getPressure() { return _pressure; }
	public void setPressure(String pressure) { _pressure = pressure; }

	public String getTrend() { return _trend; }
	public void setTrend(String trend) { _trend = trend; }

	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
