/*
 * Stores a chosen color in the dialog, then repaints its palette swatch to show it.
 */
package colorpicker;

public record ColorPickerCallback(ColorPickerDialog dialog) {
	public void onColorSelected(int color) {
		dialog.selectedColor = color;
		dialog.palette.showSelectedColor();
	}
}
