/*
 * Holds the units and locale header of a weather report. All values are the raw text of the
 * response. A report without a head element has a null Header rather than an empty one, per the
 * tests.
 */
package weather_service.weatherprovider.weatherdatamodel;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class Header {

	protected String _locale;
	protected String _form;
	/**
	 * From the head element's ut child; the other units come from ud, us, up and ur in that field
	 * order.
	 */
	protected String _temperatureUnit;
	protected String _distanceUnit;
	protected String _speedUnit;
	protected String _precipitationUnit;
	/**
	 * Unit for BarometricPressure's pressure value, taken from ur in the tests.
	 */
	protected String _pressureUnit;

	public String getLocale() { return _locale; }
	public void setLocale(String locale) { _locale = locale; }

	public String getForm() { return _form; }
	public void setForm(String form) { _form = form; }

	public String getTemperatureUnit() { return _temperatureUnit; }
	public void setTemperatureUnit(String temperatureUnit) { _temperatureUnit = temperatureUnit; }

	public String getDistanceUnit() { return _distanceUnit; }
	public void setDistanceUnit(String distanceUnit) { _distanceUnit = distanceUnit; }

	public String getSpeedUnit() { return _speedUnit; }
	public void setSpeedUnit(String speedUnit) { _speedUnit = speedUnit; }

	public String getPrecipitationUnit() { return _precipitationUnit; }
	public void setPrecipitationUnit(String precipitationUnit) { _precipitationUnit = precipitationUnit; }

	public String getPressureUnit() { return _pressureUnit; }
	public void setPressureUnit(String pressureUnit) { _pressureUnit = pressureUnit; }

	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
