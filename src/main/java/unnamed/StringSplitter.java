/*
 * Splits a string at every occurrence of a literal separator and keeps empty tokens, so "a,,b"
 * split on "," gives three tokens, and input without the separator gives one.
 */
package unnamed;

import java.util.Vector;

public final class StringSplitter {
	
	public static String[] split(String input, String separator) {
		String remaining = input;
		Vector tokens = new Vector();
		int idx;
		while ((idx = remaining.indexOf(separator)) >= 0) {
			tokens.addElement(remaining.substring(0, idx));
			remaining = remaining.substring(idx + separator.length());
		}
		tokens.addElement(remaining);
		String[] result = new String[tokens.size()];
		if (tokens.size() > 0) {
			for (int i = 0; i < tokens.size(); i++) {
				result[i] = (String) tokens.elementAt(i);
			}
		}
		return result;
	}
}
