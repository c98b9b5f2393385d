/*
 * Mutable pair of a string and an int, both public and set by the constructor.
 */
package zenrotro;

final class TextValue 
{
	public String text;
	public int value;

	public TextValue(String text, int value)
	{
		this.text = text;
		this.value = value;
	}
}
