/*
 * Holds the forecast section of a report: its last-updated text and the Days in the order they
 * were added.
 */
package weather_service.weatherprovider.weatherdatamodel;

import java.util.ArrayList;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class Forecast {

	protected String _lastUpdated;
	/**
	 * Never null; an empty dayf element yields an empty list, per the tests.
	 */
	protected ArrayList<Day> _days;

	public Forecast() {
		_days = new ArrayList<Day>();
	}

	public String getLastUpdated() { return _lastUpdated; }
	public void setLastUpdated(String lastUpdated) { _lastUpdated = lastUpdated; }

	public void addDay(Day day) { _days.add(day); }
	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<Day> getDays() { return _days; }

	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
