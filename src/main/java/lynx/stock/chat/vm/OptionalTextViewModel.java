/*
 * Flag item that is always active, with an optional label; the no-argument constructor leaves the
 * label null.
 */
package lynx.stock.chat.vm;

public final class OptionalTextViewModel implements FlagItem {
	private final boolean enabled;
	private final String text;
	
	public OptionalTextViewModel() {
		this(null);
	}

	public OptionalTextViewModel(String text) {
		enabled = true;
		this.text = text;
	}
	
	@Override
	public final boolean isActive() {
		return enabled;
	}

	@Override
	public final String getLabel() {
		return text;
	}
}
