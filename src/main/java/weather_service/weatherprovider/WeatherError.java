/*
 * Defines the single checked exception the weather parser throws. It carries one of two kinds of
 * error. The parser's own failures set an ErrorTypes value. A server-reported "err" element sets a
 * server type string. Exactly one of the two fields is set, chosen by the constructor used, which
 * lets callers tell the kinds apart by testing getErrorType() for null.
 */
package weather_service.weatherprovider;

/**
 * An error met while reading a weather service response: either one of the parser's own
 * ErrorTypes, or the error the server itself reported, with its type code.
 */
public class WeatherError extends Exception
{
	public enum ErrorTypes
	{
		WEATHER_PARSING_ERROR, INVALID_WEATHER_REPORT_VERSION, SEARCH_LOCATIONS_PARSING_ERROR, INVALID_SEARCH_VERSION
	}

	/**
	 * Set by the two ErrorTypes constructors; stays null for a server error.
	 */
	protected ErrorTypes _errorType;
	/**
	 * Set only by the String constructor. The tests expect "-1" here when the err element has no
	 * type attribute.
	 */
	protected String _serverErrorType;

	public WeatherError(ErrorTypes errorType, String message)
	{
		super(message);
		_errorType = errorType;
	}

	/**
	 * The message comes from the wrapped cause, as Exception(Throwable) builds it.
	 */
	public WeatherError(ErrorTypes errorType, Exception cause)
	{
		super(cause);
		_errorType = errorType;
	}

	/**
	 * The server's own error: the type attribute of its "err" element and that element's text.
	 */
	public WeatherError(String serverErrorType, String text)
	{
		super(text);
		_serverErrorType = serverErrorType;
	}

	/** Null for a server error. */
	public ErrorTypes getErrorType() { return _errorType; }

	/** Null for the parser's own errors. */
	public String getServerErrorType() { return _serverErrorType; }
}
