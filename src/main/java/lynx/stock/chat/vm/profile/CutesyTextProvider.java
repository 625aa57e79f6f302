/*
 * Supplies localized strings from Android resources. It offers a random pick from six exclamations
 * that are loaded once in the constructor, and an error message chosen by a numeric code.
 */
package lynx.stock.chat.vm.profile;

import android.content.res.Resources;

import java.util.Random;

import lynx.stock.R;

public final class CutesyTextProvider
{
	public CutesyTextProvider(Resources resources)
	{
		this.resources = resources;

		exclamations = new String[]{
			getString(R.string.cutesy_exclamation_1),
			getString(R.string.cutesy_exclamation_2),
			getString(R.string.cutesy_exclamation_3),
			getString(R.string.cutesy_exclamation_4),
			getString(R.string.cutesy_exclamation_5),
			getString(R.string.cutesy_exclamation_6)
		};
	}

	public final String nextExclamation()
	{
		// The nextInt bound is the array length, so the index always falls in 0..5. The Random is
		// static and shared by every instance.
		return exclamations[random.nextInt(exclamations.length)];
	}

	public final String getErrorMessage(int code)
	{
		String userMessage = null;

		// Only code 101 selects the timeout string. Every other code, including 0 or a negative
		// value, falls through to the default stanza error.
		switch (code)
		{
			case 101:
				userMessage = getString(R.string.default_stanza_timeout_error);
				break;

			default:
				userMessage = getString(R.string.default_stanza_error);
				break;
		}

		return userMessage;
	}

	private String getString(int id)
	{
		return resources.getString(id);
	}

	private final Resources resources;
	private String[] exclamations;
	private static final Random random = new Random();
}
