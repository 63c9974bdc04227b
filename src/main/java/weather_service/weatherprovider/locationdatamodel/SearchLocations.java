/*
 * Holds SearchLocation objects in an insertion-ordered list that callers append to and read back,
 * and prints them through reflection.
 */
package weather_service.weatherprovider.locationdatamodel;

import java.util.ArrayList;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class SearchLocations {

	protected ArrayList<SearchLocation> _searchLocations;
	
	public SearchLocations() {
		_searchLocations = new ArrayList<SearchLocation>();
	}
	
	public void add(SearchLocation sl) { _searchLocations.add(sl);}
	
	/**
	 * Returns the internal list itself, so changes a caller makes to it change this object.
	 */
	public ArrayList<SearchLocation> getSearchLocations() {return _searchLocations;}
	
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.NO_FIELD_NAMES_STYLE);
	}
}
