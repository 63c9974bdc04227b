/*
 * Reads an XML weather service response from the file path given as the first argument and prints
 * the parsed result. If the root element's name equals Weather_20_XMLParser.SEARCH_ROOT, the
 * document goes to parseSearchQuery; otherwise it goes to parseWeatherQuery. A WeatherError is
 * reported on standard error and ends the run with status 1. Any XML read or build failure
 * propagates out of main uncaught.
 */
package weather_service.weatherprovider;

import java.io.File;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

/**
 * Reads the weather service response in the file named by the one argument and prints what the
 * parser makes of it: the SearchLocations of a "search" response, else the WeatherReport.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		// Needs at least one argument; with none, args[0] throws before any parsing.
		Document doc = new SAXBuilder().build(new File(args[0]));
		Weather_20_XMLParser parser = new Weather_20_XMLParser();
		try
		{
			if (doc.getRootElement().getName().equals(Weather_20_XMLParser.SEARCH_ROOT))
			{
				System.out.println(parser.parseSearchQuery(doc));
			}
			else
			{
				System.out.println(parser.parseWeatherQuery(doc, false));
			}
		}
		catch (WeatherError e)
		{
			// A server-reported error has a null ErrorTypes, so its server type code is printed
			// instead.
			String type = (e.getErrorType() == null) ? "server error type " + e.getServerErrorType() : e.getErrorType().toString();
			System.err.println(type + ": " + e.getMessage());
			System.exit(1);
		}
	}
}
