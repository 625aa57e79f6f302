package lynx.stock.chat.theming;

/**
 * The accent colours a scan code can be drawn in; a code's colour index points into AccentColours.
 */
public final class AccentColourManager
{
	public enum AccentColours
	{
		BLUE, GREEN, ORANGE, PURPLE, RED, CHARCOAL
	}

	private AccentColourManager()
	{
	}
}
