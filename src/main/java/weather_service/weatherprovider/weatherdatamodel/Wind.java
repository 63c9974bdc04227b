/*
 * Holds one wind reading, used both by current conditions and by each DayPart. All four values are
 * kept as the text of the response.
 */
package weather_service.weatherprovider.weatherdatamodel;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class Wind {

	/**
	 * From the wind element's s child; gust comes from gust, degrees from d, direction from t.
	 */
	protected String _speed;
	protected String _gust;
	/**
	 * Text such as "300", not converted to a number.
	 */
	protected String _degrees;
	protected String _direction;

	public String getSpeed() { return _speed; }
	public void setSpeed(String speed) { _speed = speed; }

	public String getGust() { return _gust; }
	public void setGust(String gust) { _gust = gust; }

	public String getDegrees() { return _degrees; }
	public void setDegrees(String degrees) { _degrees = degrees; }

	public String getDirection() { return _direction; }
	public void setDirection(String direction) { _direction = direction; }

	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
