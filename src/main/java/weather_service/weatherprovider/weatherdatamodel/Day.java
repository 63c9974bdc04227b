/*
 * Holds one forecast day: its index, name and date attributes, its high and low, its sun times,
 * and an ordered list of DayParts. The part list is created by the constructor, so it is never
 * null, even for a day with no parts. Parts keep the order in which addPart is called, which the
 * parser's tests show matches document order.
 */
package weather_service.weatherprovider.weatherdatamodel;

import java.util.ArrayList;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class Day {

	/**
	 * Text of the day element's d attribute, such as "0"; not parsed as an integer.
	 */
	protected String _dayIndex;
	/**
	 * The day element's t attribute; dayDate comes from its dt attribute.
	 */
	protected String _dayName;
	protected String _dayDate;
	/**
	 * From the day's hi and low children, kept as text.
	 */
	protected String _high;
	protected String _low;
	protected String _sunriseTime;
	protected String _sunsetTime;
	/**
	 * Created once in the constructor; there is no setter, so it can only grow through addPart.
	 */
	protected ArrayList<DayPart> _parts;

	public Day() {
		_parts = new ArrayList<DayPart>();
	}

	public String getDayIndex() { return _dayIndex; }
	public void setDayIndex(String dayIndex) { _dayIndex = dayIndex; }

	public String getDayName() { return _dayName; }
	public void setDayName(String dayName) { _dayName = dayName; }

	public String getDayDate() { return _dayDate; }
	public void setDayDate(String dayDate) { _dayDate = dayDate; }

	public String getHigh() { return _high; }
	public void setHigh(String high) { _high = high; }

	public String getLow() { return _low; }
	public void setLow(String low) { _low = low; }

	public String getSunriseTime() { return _sunriseTime; }
	public void setSunriseTime(String sunriseTime) { _sunriseTime = sunriseTime; }

	public String getSunsetTime() { return _sunsetTime; }
	public void setSunsetTime(String sunsetTime) { _sunsetTime = sunsetTime; }

	public void addPart(DayPart part) { _parts.add(part); }
	/**
	 * Returns the live list, so changes a caller makes to it change this Day too.
	 */
	public ArrayList<DayPart> getParts() { return _parts; }

	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
