/*
 * JUnit tests for Weather_20_XMLParser that build each input from an inline XML string. They check
 * four things: a full report maps every element to its getter, the server's err element becomes a
 * WeatherError carrying its type, version 2.0 weather roots are told apart from others, and search
 * results keep document order. Absent sections and missing attributes are checked for their null,
 * "N/A" or empty-string results. The helpers weatherError and searchError turn an expected failure
 * into a returned exception for assertions.
 */
package weather_service.weatherprovider;

import static org.junit.Assert.*;

import java.io.StringReader;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

import weather_service.weatherprovider.locationdatamodel.SearchLocation;
import weather_service.weatherprovider.locationdatamodel.SearchLocations;
import weather_service.weatherprovider.weatherdatamodel.CurrentConditions;
import weather_service.weatherprovider.weatherdatamodel.Day;
import weather_service.weatherprovider.weatherdatamodel.DayPart;
import weather_service.weatherprovider.weatherdatamodel.Header;
import weather_service.weatherprovider.weatherdatamodel.Location;
import weather_service.weatherprovider.weatherdatamodel.WeatherReport;

public class Weather_20_XMLParserTest
{
	/**
	 * JUnit creates a fresh test instance per test method, so no parser state carries over between
	 * tests.
	 */
	private final Weather_20_XMLParser _parser = new Weather_20_XMLParser();

	private static Document doc(String xml) throws Exception
	{
		return new SAXBuilder().build(new StringReader(xml));
	}

	/**
	 * Builds a part element whose every value ends in n, such as i1, t1 and s1 for n "1". This
	 * makes each parsed DayPart traceable to its source and shows that wind's t maps to direction,
	 * not to the part's description.
	 */
	private static String part(String p, String n)
	{
		return "<part p='" + p + "'><icon>i" + n + "</icon><t>t" + n + "</t><wind><s>s" + n + "</s><gust>g" + n
				+ "</gust><d>d" + n + "</d><t>w" + n + "</t></wind><ppcp>p" + n + "</ppcp><hmid>h" + n + "</hmid></part>";
	}

	/**
	 * Returns the WeatherError a weather parse throws. A parse that succeeds fails the test, and
	 * any other exception propagates unchanged.
	 */
	private WeatherError weatherError(String xml) throws Exception
	{
		try
		{
			_parser.parseWeatherQuery(doc(xml), false);
		}
		catch (WeatherError e)
		{
			return e;
		}
		throw new AssertionError("no WeatherError for " + xml);
	}

	/**
	 * Same pattern as weatherError, for search parsing.
	 */
	private WeatherError searchError(String xml) throws Exception
	{
		try
		{
			_parser.parseSearchQuery(doc(xml));
		}
		catch (WeatherError e)
		{
			return e;
		}
		throw new AssertionError("no WeatherError for " + xml);
	}

	@Test
	public void parsesAWholeWeatherReport() throws Exception
	{
		// Two days with two parts each; the second day has only its attributes and parts.
		WeatherReport report = _parser.parseWeatherQuery(doc("<weather ver='2.0'>"
				+ "<head><locale>en_US</locale><form>MEDIUM</form><ut>F</ut><ud>mi</ud><us>mph</us><up>in</up><ur>hPa</ur></head>"
				+ "<loc id='USNY0996'><dnam>New York</dnam><tm>1:15 PM</tm><lat>40.71</lat><lon>-74.01</lon>"
				+ "<sunr>7:12 AM</sunr><suns>4:31 PM</suns><zone>-5</zone></loc>"
				+ "<cc><lsup>cc-lsup</lsup><obst>Central Park</obst><tmp>34</tmp><flik>27</flik><t>Cloudy</t><icon>26</icon>"
				+ "<bar><r>30.12</r><d>falling</d></bar><wind><s>10</s><gust>15</gust><d>300</d><t>WNW</t></wind>"
				+ "<hmid>55</hmid><vis>9.5</vis><uv><i>1</i><t>Low</t></uv><dewp>20</dewp></cc>"
				+ "<dayf><lsup>dayf-lsup</lsup>"
				+ "<day d='0' t='Wednesday' dt='Dec 16'><hi>38</hi><low>29</low><sunr>7:13 AM</sunr><suns>4:32 PM</suns>"
				+ part("d", "1") + part("n", "2") + "</day>"
				+ "<day d='1' t='Thursday' dt='Dec 17'>" + part("d", "3") + part("n", "4") + "</day>"
				+ "</dayf></weather>"), false);

		// The report type joins the root name and version: "weather" and "2.0" give "weather_2.0".
		assertEquals("weather_2.0", report.getType());
		Header h = report.getHeader();
		// Expected and actual arrays are listed in the same getter order, so a swapped mapping
		// fails at its index.
		assertArrayEquals(new String[] { "en_US", "MEDIUM", "F", "mi", "mph", "in", "hPa" }, new String[] { h.getLocale(), h.getForm(),
				h.getTemperatureUnit(), h.getDistanceUnit(), h.getSpeedUnit(), h.getPrecipitationUnit(), h.getPressureUnit() });
		Location l = report.getLocation();
		assertArrayEquals(new String[] { "USNY0996", "New York", "1:15 PM", "7:12 AM", "4:31 PM", "-5" }, new String[] { l.getLocationId(),
				l.getDisplayName(), l.getLocalTime(), l.getSunriseTime(), l.getSunsetTime(), l.getTimeZone() });
		// Zero delta requires an exact double match for "40.71".
		assertEquals(40.71, l.getLatitude(), 0);
		assertEquals(-74.01, l.getLongitude(), 0);
		CurrentConditions cc = report.getCurrentConditions();
		assertArrayEquals(new String[] { "cc-lsup", "Central Park", "34", "27", "Cloudy", "26", "55", "9.5", "20" }, new String[] {
				cc.getLastUpdated(), cc.getObservationStation(), cc.getTemperature(), cc.getFeelsLikeTemperature(), cc.getDescription(),
				cc.getIcon(), cc.getHumidity(), cc.getVisibility(), cc.getDewPoint() });
		assertArrayEquals(new String[] { "30.12", "falling", "10", "15", "300", "WNW", "1", "Low" }, new String[] {
				cc.getBarometricPressure().getPressure(), cc.getBarometricPressure().getTrend(), cc.getWind().getSpeed(),
				cc.getWind().getGust(), cc.getWind().getDegrees(), cc.getWind().getDirection(), cc.getUv().getIndex(),
				cc.getUv().getDescription() });

		assertEquals("dayf-lsup", report.getForecast().getLastUpdated());
		assertEquals(2, report.getForecast().getDays().size());
		Day first = report.getForecast().getDays().get(0);
		assertArrayEquals(new String[] { "0", "Wednesday", "Dec 16", "38", "29", "7:13 AM", "4:32 PM" }, new String[] { first.getDayIndex(),
				first.getDayName(), first.getDayDate(), first.getHigh(), first.getLow(), first.getSunriseTime(), first.getSunsetTime() });
		assertEquals("Thursday", report.getForecast().getDays().get(1).getDayName());
		// n keeps counting across both days, so the four parts are checked as 1 to 4 in document
		// order.
		int n = 0;
		for (Day day : report.getForecast().getDays())
		{
			assertEquals(2, day.getParts().size());
			for (DayPart p : day.getParts())
			{
				String i = String.valueOf(++n);
				// Odd n is a day part, from part("d", odd), and even n is a night part; for
				// example, n 3 expects "d", "i3" and "w3".
				assertArrayEquals(new String[] { (n % 2 == 1) ? "d" : "n", "i" + i, "t" + i, "p" + i, "h" + i, "s" + i, "g" + i, "d" + i, "w" + i },
						new String[] { p.getPartId(), p.getIcon(), p.getDescription(), p.getPrecipitation(), p.getHumidity(),
								p.getWind().getSpeed(), p.getWind().getGust(), p.getWind().getDegrees(), p.getWind().getDirection() });
			}
		}
	}

	@Test
	public void reportsTheServersErrorWithItsTypeAndText() throws Exception
	{
		// An error root yields a server error whose message is the err text.
		WeatherError e = weatherError("<error><err type='2'>Invalid location provided.</err></error>");
		assertEquals("2", e.getServerErrorType());
		// A null ErrorTypes is how callers tell a server error from a parser error.
		assertNull(e.getErrorType());
		assertEquals("Invalid location provided.", e.getMessage());
		// an err without a type attribute
		assertEquals("-1", weatherError("<error><err>no type</err></error>").getServerErrorType());
	}

	@Test
	public void tellsAWeather20DocumentFromOtherVersionsAndRoots() throws Exception
	{
		// Only a weather root with ver exactly "2.0" is accepted; a missing ver attribute also
		// fails.
		assertTrue(_parser.isMyType(doc("<weather ver='2.0'/>")));
		assertFalse(_parser.isMyType(doc("<weather ver='1.0'/>")));
		assertFalse(_parser.isMyType(doc("<weather/>")));
		// A weather root with the wrong version gives a version error, while any other root gives
		// a parsing error.
		assertEquals(WeatherError.ErrorTypes.INVALID_WEATHER_REPORT_VERSION, weatherError("<weather ver='1.0'><head/></weather>").getErrorType());
		assertEquals(WeatherError.ErrorTypes.WEATHER_PARSING_ERROR, weatherError("<forecast ver='2.0'/>").getErrorType());
	}

	@Test
	public void parsesASearchInDocumentOrder() throws Exception
	{
		// Two loc elements must come back in document order, at indexes 0 and 1.
		SearchLocations found = _parser.parseSearchQuery(doc("<search ver='2.0'><loc id='USNY0996' type='1'>New York, NY</loc>"
				+ "<loc id='UKXX0085' type='1'>London, UK</loc></search>"));
		assertEquals(2, found.getSearchLocations().size());
		SearchLocation first = found.getSearchLocations().get(0);
		assertArrayEquals(new String[] { "USNY0996", "1", "New York, NY" }, new String[] { first.getId(), first.getType(), first.getName() });
		assertEquals("UKXX0085", found.getSearchLocations().get(1).getId());
		assertEquals("London, UK", found.getSearchLocations().get(1).getName());
	}

	@Test
	public void absentSectionsAreNullAndAnEmptyDayfIsAnEmptyForecast() throws Exception
	{
		// An empty loc still gives a Location, and an empty dayf still gives a Forecast with no
		// days.
		WeatherReport report = _parser.parseWeatherQuery(doc("<weather ver='2.0'><loc/><dayf/></weather>"), false);
		assertNull(report.getHeader());
		assertNull(report.getCurrentConditions());
		assertEquals("N/A", report.getLocation().getLocationId());
		assertTrue(report.getForecast().getDays().isEmpty());
		// With no dayf element at all, the forecast is null rather than empty.
		assertNull(_parser.parseWeatherQuery(doc("<weather ver='2.0'/>"), false).getForecast());
	}

	@Test
	public void searchErrorPaths() throws Exception
	{
		// Weather documents are rejected as searches; a wrong or missing ver both give
		// INVALID_SEARCH_VERSION.
		assertEquals(WeatherError.ErrorTypes.SEARCH_LOCATIONS_PARSING_ERROR, searchError("<weather ver='2.0'/>").getErrorType());
		assertEquals(WeatherError.ErrorTypes.INVALID_SEARCH_VERSION, searchError("<search ver='1.0'/>").getErrorType());
		assertEquals(WeatherError.ErrorTypes.INVALID_SEARCH_VERSION, searchError("<search/>").getErrorType());
		assertEquals("2", searchError("<error><err type='2'>Invalid location provided.</err></error>").getServerErrorType());
		// An error root with no err child parses as an empty search rather than throwing.
		assertTrue(_parser.parseSearchQuery(doc("<error/>")).getSearchLocations().isEmpty());
		SearchLocation bare = _parser.parseSearchQuery(doc("<search ver='2.0'><loc>Paris</loc></search>")).getSearchLocations().get(0);
		// Missing id and type attributes come back as empty strings, unlike Location's "N/A".
		assertArrayEquals(new String[] { "", "", "Paris" }, new String[] { bare.getId(), bare.getType(), bare.getName() });
	}
}
