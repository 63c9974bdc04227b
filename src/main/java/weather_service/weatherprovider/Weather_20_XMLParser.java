/*
 * Turns JDOM documents from a weather service into the project's data model, with two entry
 * points: parseSearchQuery for location search results and parseWeatherQuery for weather reports.
 * Both first look for a server error through parseError, then check the root element name and its
 * "ver" attribute against "2.0" before reading anything. A weather report is then built section by
 * section: the head, loc, cc and dayf children each go to their own parser, and those parsers hand
 * nested elements on to the day, part, wind, bar and uv parsers. Every text value is taken as it
 * stands except latitude and longitude, and any child element that is missing simply leaves the
 * matching setter uncalled.
 */
package weather_service.weatherprovider;

import java.util.Iterator;

import org.apache.commons.lang.Validate;
import org.jdom.Document;
import org.jdom.Element;

import weather_service.weatherprovider.locationdatamodel.SearchLocation;
import weather_service.weatherprovider.locationdatamodel.SearchLocations;
import weather_service.weatherprovider.weatherdatamodel.BarometricPressure;
import weather_service.weatherprovider.weatherdatamodel.CurrentConditions;
import weather_service.weatherprovider.weatherdatamodel.Day;
import weather_service.weatherprovider.weatherdatamodel.DayPart;
import weather_service.weatherprovider.weatherdatamodel.Forecast;
import weather_service.weatherprovider.weatherdatamodel.Header;
import weather_service.weatherprovider.weatherdatamodel.Location;
import weather_service.weatherprovider.weatherdatamodel.UltraViolet;
import weather_service.weatherprovider.weatherdatamodel.WeatherReport;
import weather_service.weatherprovider.weatherdatamodel.Wind;

/**
 * Holds no per-call state, because _type is only ever read, so one instance can parse any number
 * of documents.
 */
public class Weather_20_XMLParser
{
	/**
	 * Root element name that isMyType requires of a weather document.
	 */
	public static final String WEATHER_ROOT = "weather";
	public static final String VERSION = "ver";
	/**
	 * The only "ver" value accepted; a missing attribute is read as "" and so also fails the
	 * check.
	 */
	public static final String WEATHER_RESPONSE_VERSION = "2.0";

	// ------------top level children---------------------------
	public static final String HEAD = "head";
	/**
	 * Names of the four top-level sections under the weather root; parseWeatherResponse gives each
	 * one to its own parser.
	 */
	public static final String LOCATION = "loc";
	public static final String CURRENT_CONDITIONS = "cc";
	public static final String FORECAST = "dayf";

	// -------------- head children--------------------------
	public static final String LOCALE = "locale";
	public static final String FORM = "form";
	/**
	 * Unit codes are copied into Header as raw strings; no conversion is done here.
	 */
	public static final String TEMPERATURE_UNIT = "ut";
	public static final String DISTANCE_UNIT = "ud";
	public static final String SPEED_UNIT = "us";
	public static final String PRECIPITATION_UNIT = "up";
	public static final String PRESSURE_UNIT = "ur";

	// ---------- location children of the location top level ----------------
	public static final String LOCATION_ID = "id";
	public static final String DISPLAY_NAME = "dnam";
	public static final String LOCAL_TIME = "tm";
	public static final String LATITUDE = "lat";
	public static final String LONGITUDE = "lon";
	public static final String SUNRISE_TIME = "sunr";
	public static final String SUNSET_TIME = "suns";
	public static final String TIMEZONE = "zone";

	// -------------- Current Condition children of the current condition
	// top level ---------
	public static final String LAST_UPDATED = "lsup";
	public static final String OBSERVATION_STATION = "obst";
	public static final String TEMPERATURE = "tmp";
	public static final String FEELS_LIKE_TEMP = "flik";
	public static final String DESCRIPTION = "t";
	public static final String ICON = "icon";
	public static final String BAROMETRIC_PRESSURE = "bar";
	public static final String PRESSURE = "r";
	/**
	 * Short tags such as "d" and "t" are reused by several constants, which is safe because every
	 * getChild or getAttributeValue call looks them up only under one parent element (bar, wind,
	 * uv, day or part).
	 */
	public static final String PRESSURE_TREND = "d";
	public static final String WIND = "wind";
	public static final String WIND_SPEED = "s";
	public static final String WIND_GUST_SPEED = "gust";
	public static final String WIND_DEGREES = "d";
	public static final String WIND_DIRECTION = "t";
	public static final String HUMIDITY = "hmid";
	public static final String VISIBILITY = "vis";
	public static final String UV = "uv";
	public static final String UV_INDEX = "i";
	public static final String UV_DESCRIPTION = "t";
	public static final String DEWPOINT = "dewp";

	

	// --------------forecast children of the forecast top level----------------
	public static final String DAY = "day";

	// ---------------day children of the day top level--------------------------
	public static final String DAY_PART = "part";
	public static final String DAY_OR_NIGHT = "p";
	public static final String DAY_PART_DAY = "d";
	public static final String DAY_PART_NIGHT = "n";
	public static final String HIGH_TEMP = "hi";
	public static final String LOW_TEMP = "low";
	public static final String PRECIPITATION_CHANCE = "ppcp";
	public static final String DAY_INDEX = "d";
	public static final String DAY_OF_WEEK = "t";
	public static final String DAY_DATE = "dt";


	// WEATHER_ERROR ELEMENTS
	public static final String ERROR_ROOT = "error";
	/**
	 * Name of the child element whose presence makes parseError throw; it is looked for directly
	 * under the root.
	 */
	public static final String ERROR = "err";
	public static final String ERROR_TYPE_ATTRIB = "type";

	/**
	 * Fallback type that parseError passes to WeatherError when the err element has no "type"
	 * attribute; the other codes list type strings the attribute can hold.
	 */
	public static final String NO_ERROR_TYPE_SET = "-1";
	public static final String UNKNOWN_ERROR = "0";
	public static final String NO_LOCATION_PROVIDED_ERROR = "1";
	public static final String INVALID_LOCATION_PROVIDED_ERROR = "2";
	public static final String INVALID_PARTNERID_ERROR = "100";
	public static final String INVALID_PRODUCT_CODE = "101";
	public static final String INVALID_LICENSE_KEY = "102";
	
	
	// Search Locations related tags
	
	public static final String SEARCH_ROOT="search";
	public static final String SEARCH_VERSION_ATTRIBUTE="ver";
	public static final String SEARCH_VERSION_ATTRIBUTE_VALUE="2.0";
	public static final String SEARCH_LOCATION_ELEMENT="loc";
	public static final String SEARCH_LOCATION_ATTRIBUTE_ID="id";
	public static final String SEARCH_LOCATION_ATTRIBUTE_TYPE="type";
	
	/**
	 * Passed to every WeatherReport this parser builds, through getType.
	 */
	private String _type="weather_2.0";
	
	
	
	/**
	 * Returns an empty SearchLocations when the root is "error" but has no err child, since
	 * parseError throws only when that child exists.
	 */
	protected SearchLocations parseSearchQuery(Document doc) throws WeatherError,NullPointerException
	{
		SearchLocations retMe = new SearchLocations();
		
		Element searchRoot = doc.getRootElement();
		// make sure the location search query did not return an error
		if (searchRoot.getName().equals(ERROR_ROOT))
		{
		// an error happened in the weather search query
			parseError(searchRoot);
			// no error detail was given, so there are no locations to return
			return retMe;
		}
		// Checked after the error case so that an error root ends up in parseError and not in this
		// parsing error.
		if (!(searchRoot.getName().equals(SEARCH_ROOT)))
		{
			// the response is not a search result at all
			throw new WeatherError(WeatherError.ErrorTypes.SEARCH_LOCATIONS_PARSING_ERROR,
					"root element in server response to search query is missing root element:" + SEARCH_ROOT);
		}
		// need to check locations version here
		String currentVersion=(searchRoot.getAttributeValue(SEARCH_VERSION_ATTRIBUTE)==null)?"":searchRoot.getAttributeValue(SEARCH_VERSION_ATTRIBUTE);
		if (!(currentVersion.equals(SEARCH_VERSION_ATTRIBUTE_VALUE)))
		{
			// didn't receive back same response version as is supported here, abort gracefully
			throw new WeatherError(WeatherError.ErrorTypes.INVALID_SEARCH_VERSION,"the search query returned a response version ("+currentVersion+"), that is not the correct version expected ("+SEARCH_VERSION_ATTRIBUTE_VALUE+")");	
		}
		// Only direct "loc" children are read, in document order; a search root with none gives an
		// empty result and no error.
		Iterator currentIterator=searchRoot.getChildren(SEARCH_LOCATION_ELEMENT).iterator();
		while(currentIterator.hasNext())
		{
			Element currentLocationElement=(Element)currentIterator.next();
			retMe.add(parseSearchLocation(currentLocationElement));
		}
		
		return retMe;
	}

	/**
	 * Missing id or type attributes and missing text all become "", so a SearchLocation never
	 * carries null in these three fields.
	 */
	protected SearchLocation parseSearchLocation(Element location)
	{
		SearchLocation retMe = new SearchLocation();
		retMe.setId((location.getAttributeValue(SEARCH_LOCATION_ATTRIBUTE_ID)==null)?"":location.getAttributeValue(SEARCH_LOCATION_ATTRIBUTE_ID));
		retMe.setType((location.getAttributeValue(SEARCH_LOCATION_ATTRIBUTE_TYPE)==null)?"":location.getAttributeValue(SEARCH_LOCATION_ATTRIBUTE_TYPE));
		retMe.setName((location.getText()==null)?"":location.getText());
		return retMe;
	}

	/**
	    * checks whether the document follows the weather xml schema
	    * @return true if the xml document provided is of the weather xml schema implemented in this class, otherwise false
	    */
		public boolean isMyType(Document doc) throws WeatherError
		{
			// Any exception thrown inside, including the IllegalArgumentException from a failed
			// Validate check, is wrapped as a WEATHER_PARSING_ERROR.
			try
			{
				Validate.notNull(doc, "document is null");
				Element weatherElement = doc.getRootElement();
				Validate.notNull(weatherElement, "document does not have a root element");
				String rootElementName = weatherElement.getName();
				// A root other than "weather" fails here and throws, so false comes back only when
				// the root is "weather" and the version differs; for example ver="1.0" returns
				// false.
				Validate
						.isTrue(
								rootElementName.equals(WEATHER_ROOT),
								"isMyType can only be applied to XML document returned by a call to weather method, invalid document root is provided");
				String currentVersion = (weatherElement
								.getAttributeValue(VERSION) == null) ? "" : weatherElement
								.getAttributeValue(VERSION);
				if (!((rootElementName.equals(WEATHER_ROOT)) && (currentVersion.equals(WEATHER_RESPONSE_VERSION))))
				{
					// didn't receive back the same root element type that is
					// supported by this implementation, abort gracefully
					return false;
				}
				return true;
			}
			catch (Exception e)
			{
				throw new WeatherError(WeatherError.ErrorTypes.WEATHER_PARSING_ERROR,e);
			}
		}

		/**
		 * Calls parseError before isMyType, so a server error in the response takes precedence
		 * over a version or root mismatch.
		 */
		public WeatherReport parseWeatherQuery(Document doc,boolean originallyCompressed) throws WeatherError
		{
			Element weatherElement=doc.getRootElement();
			parseError(weatherElement);
				
			// first check if we support the type that was returned
			if (isMyType(doc))
			{
				// Reached only after the version check, so the section parsers below can assume
				// the 2.0 tag names.
				return parseWeatherResponse(weatherElement);
			}
			else
			{
				// didn't receive back the same root element type that is
				// supported by this implementation, abort gracefully
				throw new WeatherError(WeatherError.ErrorTypes.INVALID_WEATHER_REPORT_VERSION,"weather query response from Weather.com is a different version than what this parser can handle");
			}
		}

		public String getType()
		{
			return _type;
		}

		
		
		/**
		 * Each section parser returns null when its section is missing, so the report can hold
		 * null for any of header, location, current conditions or forecast.
		 */
		protected WeatherReport parseWeatherResponse(Element weatherElement)
		{
			WeatherReport retMe = new WeatherReport(this.getType());
			retMe.setHeader(parseHeader(weatherElement));
			retMe.setLocation(parseLocation(weatherElement));
			retMe.setCurrentConditions(parseCurrentConditions(weatherElement));

			retMe.setForecast(parseForecast(weatherElement));
			return retMe;
		}
		
		/**
		 * A head element with no known children still yields an empty Header rather than null.
		 */
		protected Header parseHeader(Element weatherElement)
		{
			Header retMe = null;
			Element head = weatherElement.getChild(HEAD);
			if (head != null)
			{
				retMe = new Header();
				Element temp = head.getChild(LOCALE);
				if (temp != null)
				{
					retMe.setLocale(temp.getText());
				}
				temp = head.getChild(FORM);
				if (temp != null)
				{
					retMe.setForm(temp.getText());
				}
				temp = head.getChild(TEMPERATURE_UNIT);
				if (temp != null)
				{
					retMe.setTemperatureUnit(temp.getText());
				}
				temp = head.getChild(DISTANCE_UNIT);
				if (temp != null)
				{
					retMe.setDistanceUnit(temp.getText());
				}
				temp = head.getChild(SPEED_UNIT);
				if (temp != null)
				{
					retMe.setSpeedUnit(temp.getText());
				}
				temp = head.getChild(PRECIPITATION_UNIT);
				if (temp != null)
				{
					retMe.setPrecipitationUnit(temp.getText());
				}
				temp = head.getChild(PRESSURE_UNIT);
				if (temp != null)
				{
					retMe.setPressureUnit(temp.getText());
				}
			}
			return retMe;
		}
		
		
		protected Location parseLocation(Element weatherElement)
		{
			Location retMe = null;
			Element loc = weatherElement.getChild(LOCATION);
			if (loc != null)
			{
				retMe = new Location();
				// An absent id attribute is stored as "N/A" rather than null.
				String loc_id = loc.getAttributeValue(LOCATION_ID);
				retMe.setLocationId((loc_id == null) ? "N/A" : loc_id);
				Element temp = loc.getChild(DISPLAY_NAME);
				if (temp != null)
				{
					retMe.setDisplayName(temp.getText());
				}
				temp = loc.getChild(LOCAL_TIME);
				if (temp != null)
				{
					retMe.setLocalTime(temp.getText());
				}
				temp = loc.getChild(LATITUDE);
				if (temp != null)
				{
					// The only numeric conversion in the parser: text that is not a number throws
					// NumberFormatException, which is not caught here, so one bad lat or lon
					// aborts the whole report.
					retMe.setLatitude(Double.parseDouble(temp.getText()));
				}
				temp = loc.getChild(LONGITUDE);
				if (temp != null)
				{
					retMe.setLongitude(Double.parseDouble(temp.getText()));
				}
				temp = loc.getChild(SUNRISE_TIME);
				if (temp != null)
				{
					retMe.setSunriseTime(temp.getText());
				}
				temp = loc.getChild(SUNSET_TIME);
				if (temp != null)
				{
					retMe.setSunsetTime(temp.getText());
				}
				temp = loc.getChild(TIMEZONE);
				if (temp != null)
				{
					retMe.setTimeZone(temp.getText());
				}
			}
			return retMe;
		}

		/**
		 * The forecast's "lsup" is read from dayf itself, apart from the one under cc.
		 */
		protected Forecast parseForecast(Element weatherElement)
		{
			Forecast retMe = null;
			Element dayf = weatherElement.getChild(FORECAST);
			if (dayf != null)
			{
				retMe = new Forecast();
				Element lastUpdated = dayf.getChild(LAST_UPDATED);
				if (lastUpdated != null)
				{
					retMe.setLastUpdated(lastUpdated.getText());
				}
				// Days are added in document order; a dayf with no day children gives a Forecast
				// with no days.
				Iterator days = dayf.getChildren(DAY).iterator();
				while (days.hasNext())
				{
					Element day = (Element) days.next();
					retMe.addDay(parseDay(day));
				}
			}
			return retMe;
		}
		
		/**
		 * Temperatures, humidity, visibility and dew point stay as text, so units and number
		 * parsing are up to callers; bar, wind and uv become nested objects.
		 */
		protected CurrentConditions parseCurrentConditions(Element weatherElement)
		{
			CurrentConditions retMe = null;
			Element cc = weatherElement.getChild(CURRENT_CONDITIONS);
			if (cc != null)
			{
				retMe = new CurrentConditions();
				Element temp = cc.getChild(LAST_UPDATED);
				if (temp != null)
				{
					retMe.setLastUpdated(temp.getText());
				}
				temp = cc.getChild(OBSERVATION_STATION);
				if (temp != null)
				{
					retMe.setObservationStation(temp.getText());
				}
				temp = cc.getChild(TEMPERATURE);
				if (temp != null)
				{
					retMe.setTemperature(temp.getText());
				}

				temp = cc.getChild(FEELS_LIKE_TEMP);
				if (temp != null)
				{
					retMe.setFeelsLikeTemperature(temp.getText());
				}
				temp = cc.getChild(DESCRIPTION);
				if (temp != null)
				{
					retMe.setDescription(temp.getText());
				}
				temp = cc.getChild(ICON);
				if (temp != null)
				{
					retMe.setIcon(temp.getText());
				}
				temp = cc.getChild(HUMIDITY);
				if (temp != null)
				{
					retMe.setHumidity(temp.getText());
				}
				temp = cc.getChild(VISIBILITY);
				if (temp != null)
				{
					retMe.setVisibility(temp.getText());
				}
				temp = cc.getChild(DEWPOINT);
				if (temp != null)
				{
					retMe.setDewPoint(temp.getText());
				}
				temp = cc.getChild(BAROMETRIC_PRESSURE);
				if (temp != null)
				{
					retMe.setBarometricPressure(parseBarometricPressure(temp));
				}
				temp = cc.getChild(WIND);
				if (temp != null)
				{
					retMe.setWind(parseWind(temp));
				}
				temp = cc.getChild(UV);
				if (temp != null)
				{
					retMe.setUv(parseUV(temp));
				}

			}
			return retMe;
		}


		
		/**
		 * Index, weekday name and date are taken from attributes of the day element, while high,
		 * low, sunrise and sunset come from child elements.
		 */
		protected Day parseDay(Element day)
		{
			Day retMe = new Day();
			String temp=day.getAttributeValue(DAY_INDEX);
			if (temp!=null)
			{
				retMe.setDayIndex(temp);
			}
			temp=day.getAttributeValue(DAY_OF_WEEK);
			if (temp!=null)
			{
				retMe.setDayName(temp);
			}
			
			temp=day.getAttributeValue(DAY_DATE);
			if (temp!=null)
			{
				retMe.setDayDate(temp);
			}
			Element e=day.getChild(HIGH_TEMP);
			if (e!=null)
			{
				retMe.setHigh(e.getText());
			}
			e=day.getChild(LOW_TEMP);
			if (e!=null)
			{
				retMe.setLow(e.getText());
			}
			// Reuses the location section's "sunr"/"suns" tag names, looked up under the day
			// element here.
			e=day.getChild(SUNRISE_TIME);
			if (e!=null)
			{
				retMe.setSunriseTime(e.getText());
			}
			e=day.getChild(SUNSET_TIME);
			if (e!=null)
			{
				retMe.setSunsetTime(e.getText());
			}
			// Every "part" child is parsed in document order, usually one day part and one night
			// part, though neither their count nor their order is checked.
			Iterator it=day.getChildren(DAY_PART).iterator();
			while(it.hasNext())
			{
				Element dayPart=(Element)it.next();
				retMe.addPart(parseDayPart(dayPart));
			}
				
			
			
			return retMe;
		}

		protected DayPart parseDayPart(Element dayPart)
		{
			DayPart retMe = new DayPart();
			// The "p" attribute is stored as given; it is not compared with DAY_PART_DAY or
			// DAY_PART_NIGHT.
			String temp=dayPart.getAttributeValue(DAY_OR_NIGHT);
			if (temp!=null)
			{
				retMe.setPartId(temp);
			}
			Element e=dayPart.getChild(ICON);
			if (e!=null)
			{
				retMe.setIcon(e.getText());
			}
			e=dayPart.getChild(DESCRIPTION);
			if (e!=null)
			{
				retMe.setDescription(e.getText());
			}
			e=dayPart.getChild(PRECIPITATION_CHANCE);
			if (e!=null)
			{
				retMe.setPrecipitation(e.getText());
			}
			e=dayPart.getChild(HUMIDITY);
			if (e!=null)
			{
				retMe.setHumidity(e.getText());
			}
			e=dayPart.getChild(WIND);
			if (e!=null)
			{
				retMe.setWind(parseWind(e));
			}
			return retMe;
		}
		
		


		/**
		 * Shared by current conditions and day parts; both call it with the "wind" element, whose
		 * "s", "gust", "d" and "t" children fill the Wind.
		 */
		protected Wind parseWind(Element wind)
		{
			Wind retMe = new Wind();
			Element e = wind.getChild(WIND_SPEED);
			if (e!=null)
			{
				retMe.setSpeed(e.getText());	
			}
			e=wind.getChild(WIND_GUST_SPEED);
			if (e!=null)
			{
				retMe.setGust(e.getText());
			}
			e=wind.getChild(WIND_DEGREES);
			if (e!=null)
			{
				retMe.setDegrees(e.getText());
			}
			e=wind.getChild(WIND_DIRECTION);
			if (e!=null)
			{
				retMe.setDirection(e.getText());	
			}	
			return retMe;
		}
		
		/**
		 * Reads "r" and "d" under the "bar" element; either one can be missing, leaving that field
		 * unset.
		 */
		protected BarometricPressure parseBarometricPressure(Element bp)
		{
			BarometricPressure retMe = new BarometricPressure();
			Element e = bp.getChild(PRESSURE);
			if (e != null)
			{
				retMe.setPressure(e.getText());
			}
			e = bp.getChild(PRESSURE_TREND);
			if (e != null)
			{
				retMe.setTrend(e.getText());
			}
			return retMe;
		}

		/**
		 * Reads "i" and "t" under the "uv" element, both kept as text.
		 */
		protected UltraViolet parseUV(Element uv)
		{
			UltraViolet retMe = new UltraViolet();
			Element e = uv.getChild(UV_INDEX);
			if (e != null)
			{
				retMe.setIndex(e.getText());
			}
			e = uv.getChild(UV_DESCRIPTION);
			if (e != null)
			{
				retMe.setDescription(e.getText());
			}
			return retMe;
		}
	/**
	 * Returns normally when the root has no err child; otherwise it always throws, and callers
	 * depend on that to stop parsing.
	 */
	protected void parseError(Element root) throws WeatherError
		{
			// check if there was an error in the server response
			Element error = root.getChild(ERROR);
			if (error != null)
			{
				// With no type attribute, errorType becomes "-1" and errorValue falls back to ""
				// when the text is null, so WeatherError always gets non-null strings.
				String errorType = (error.getAttributeValue(ERROR_TYPE_ATTRIB) == null) ? NO_ERROR_TYPE_SET
								: error.getAttributeValue(ERROR_TYPE_ATTRIB);
				String errorValue = (error.getText() == null) ? "" : error
								.getText();
				// report the error from the server
				throw new WeatherError(errorType,errorValue);
			}
		}
}
