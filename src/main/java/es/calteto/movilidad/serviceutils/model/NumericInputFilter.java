/*
 * Android InputFilter that accepts an edit only if the resulting text parses as an integer between
 * the two bounds.
 */
package es.calteto.movilidad.serviceutils.model;

import android.text.InputFilter;
import android.text.Spanned;

public class NumericInputFilter implements InputFilter {

    private int max=0,min=0;

    public NumericInputFilter(int mi, int ma) {
        min=mi;max=ma;
    }

    public NumericInputFilter(String minInput, String maxInput) {
        min = Integer.parseInt(minInput);max = Integer.parseInt(maxInput);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Rebuilds the text as it would read after the edit: dest "12" with "3" typed at
            // position 2 gives "123". Unparseable text, including an emptied field, is rejected by
            // returning "".
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) { }
        return "";
    }
    private boolean isInRange(int a, int b, int c) {
        // The bounds may come in either order, so (10, 1) still accepts 5.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
