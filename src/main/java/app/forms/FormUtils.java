package app.forms;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalteto.srat.presentation.ui.accident.NewAccidentFragment;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment;

import java.lang.reflect.Type;
import java.util.List;

import app.accident.form.BaseFilterSheetFragment;
import app.core.util.AppHelpers;

import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;

public class FormUtils {

    /**
     * Updates the hint text of a TextInputLayout in the Driver form.
     */
    public static void setDriverHint(TextInputLayout textInputLayout, String experienceOrKey, Fragment fragment, int experienceHint) {
        // The key string reaches only checkNotNullExpressionValue. The hint text comes from the resource id alone.
        Intrinsics.checkNotNullExpressionValue(textInputLayout, experienceOrKey);
        textInputLayout.setHint(fragment.getResources().getString(experienceHint));
    }

    /**
     * Updates the hint text of a TextInputLayout in the Vehicle form.
     */
    public static void setInvolvedVehicleHint(TextInputLayout textInputLayout, String experienceOrKey, AccidentNewInvolvedVehicleFragment fragment, int experienceHint) {
        // As in setDriverHint, the key string reaches only checkNotNullExpressionValue, and the hint comes from the
        // resource id.
        Intrinsics.checkNotNullExpressionValue(textInputLayout, experienceOrKey);
        textInputLayout.setHint(fragment.getResources().getString(experienceHint));
    }

    /**
     * Appends a class name followed by a suffix.
     */
    public static String appendClassName(Class clazz, StringBuilder stringBuilder, String suffix) {
        // The caller's builder is changed in place, and the returned string holds its whole
        // contents, including anything appended before this call.
        stringBuilder.append(clazz.getName()).append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Appends a simple class name twice, separated by a separator and followed by a suffix.
     */
    public static String appendSimpleClassNameTwice(Class clazz, StringBuilder stringBuilder, String separator, String suffix) {
        // The simple name is read twice. For String.class with "." and "()" the result is
        // "String.String()". Anonymous classes have an empty simple name, which leaves just the
        // separator and the suffix.
        stringBuilder.append(clazz.getSimpleName()).append(separator).append(clazz.getSimpleName()).append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Concatenates a string prefix with an integer.
     */
    public static String concatStringInt(String prefix, int value) {
        // Java string concatenation turns a null prefix into "null", so concatStringInt(null, 7)
        // returns "null7".
        return prefix + value;
    }

    /**
     * Concatenates a string prefix with an integer and a string suffix.
     */
    public static String concatStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Concatenates a string prefix with two integers separated by a string.
     */
    public static String concatStringIntStringInt(String prefix, int val1, String separator, int val2) {
        return prefix + val1 + separator + val2;
    }

    /**
     * Scales and offsets a float value: (value - offset) * scale + displacement.
     */
    public static float scaleAndOffset(float value, float inputOffset, float scale, float displacement) {
        // Example: value 5, offset 1, scale 2 and displacement 3 give (5 - 1) * 2 + 3 = 11. The
        // result is not clamped.
        return (value - inputOffset) * scale + displacement;
    }

    /**
     * Looks up the list item matching the field's text and converts it to an int.
     */
    public static int countListMatches(TextInputEditText inputEditText, String acronym, List list) {
        Intrinsics.checkNotNullExpressionValue(inputEditText, acronym);
        // The field's text is read only after the checkNotNullExpressionValue call, and the list is passed on unchanged.
        return AppHelpers.toIntOrZero(AppHelpers.findCodeByDescription(list, inputEditText.getText()));
    }

    /**
     * Concatenates a string prefix with a long.
     */
    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Concatenates a string prefix with a Uri.
     */
    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * Concatenates a string prefix with a Fragment and a suffix.
     */
    public static String concatFragmentString(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Concatenates a string prefix with an Object.
     */
    public static String concatObject(String prefix, Object object) {
        // A null object is written as "null" rather than causing a failure.
        return prefix + object;
    }

    /**
     * Concatenates two strings.
     */
    public static String concatTwoStrings(String prefix, String suffix) {
        return prefix + suffix;
    }

    /**
     * Concatenates three strings.
     */
    public static String concatThreeStrings(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    /**
     * Concatenates a string prefix with a Type.
     */
    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    /**
     * Appends an int and a string to a StringBuilder, returning the resulting string.
     */
    public static String appendIntThenString(StringBuilder stringBuilder, int value, String suffix) {
        // Like the other append helpers, this leaves the caller's builder holding the appended
        // text after it returns.
        stringBuilder.append(value).append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Appends two strings to a StringBuilder, returning the resulting string.
     */
    public static String appendTwoStrings(StringBuilder stringBuilder, String first, String second) {
        stringBuilder.append(first).append(second);
        return stringBuilder.toString();
    }

    /**
     * Appends a list and a string to a StringBuilder, returning the resulting string.
     */
    public static String appendListThenString(StringBuilder stringBuilder, List list, String suffix) {
        stringBuilder.append(list).append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Appends text obtained from the RecyclerView to a StringBuilder.
     */
    public static String appendViewDescription(RecyclerView view, StringBuilder stringBuilder) {
        // The returned string includes everything the builder already held before this call.
        stringBuilder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return stringBuilder.toString();
    }

    /**
     * Appends a parser's position description and a suffix to a StringBuilder.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder stringBuilder, String suffix) {
        stringBuilder.append(parser.getPositionDescription()).append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Creates a new StringBuilder initialized with a string.
     */
    public static StringBuilder startBuilder(String prefix) {
        // Each call returns a fresh builder, so no text is shared between callers.
        return new StringBuilder().append(prefix);
    }

    /**
     * Creates a new StringBuilder initialized with two strings.
     */
    public static StringBuilder startBuilderWithTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Creates a new StringBuilder initialized with three strings.
     */
    public static StringBuilder startBuilderWithThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Sets the background color of a view from the fragment's resources, using a theme.
     */
    public static void setViewBackgroundColor(NewAccidentFragment fragment, int colorResourceId, Resources.Theme theme, View view) {
        // The color is looked up on every call with the passed theme, and nothing here caches it.
        view.setBackgroundColor(fragment.getResources().getColor(colorResourceId, theme));
    }

    /**
     * Sets the text color of a button from the fragment's resources, using a theme.
     */
    public static void setButtonTextColor(BaseFilterSheetFragment fragment, int colorResourceId, Resources.Theme theme, MaterialButton button) {
        button.setTextColor(fragment.getResources().getColor(colorResourceId, theme));
    }

    /**
     * Sets the background color of a button from the fragment's resources, using a theme.
     */
    public static void setButtonBackgroundColor(BaseFilterSheetFragment fragment, int colorResourceId, Resources.Theme theme, MaterialButton button) {
        button.setBackgroundColor(fragment.getResources().getColor(colorResourceId, theme));
    }

    /**
     * Appends the fragment to the builder and logs the result at debug level under the given tag.
     */
    public static void logFragment(StringBuilder buffer, Fragment object, String prefix) {
        // The fragment's text is added to the caller's buffer, so reusing one buffer makes each
        // later log line repeat the earlier text.
        buffer.append(object);
        Log.d(prefix, buffer.toString());
    }

    /**
     * Returns the string value of a TextInputEditText field's current text.
     */
    public static String getEditTextValue(TextInputEditText inputEditText, String acronym) {
        Intrinsics.checkNotNullExpressionValue(inputEditText, acronym);
        // String.valueOf on a null text yields the string "null", never a null reference, so
        // callers cannot detect absent text by testing for null.
        return String.valueOf(inputEditText.getText());
    }

    /**
     * Checks if a TextInputEditText field is blank.
     */
    public static boolean isEditTextBlank(TextInputEditText inputEditText, String acronym) {
        Intrinsics.checkNotNullExpressionValue(inputEditText, acronym);
        return AppHelpers.isBlank(inputEditText.getText());
    }

    /**
     * Finds and returns the item in a list that matches the text of a TextField.
     */
    public static String getFilteredEditText(TextInputEditText inputEditText, String acronym, List list) {
        Intrinsics.checkNotNullExpressionValue(inputEditText, acronym);
        return AppHelpers.findCodeByDescription(list, inputEditText.getText());
    }
}
