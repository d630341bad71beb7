/*
 * Declares the injection entry point that fills AccidentFileFragment's fields.
 */
package app.accident.file;

import com.zalteto.srat.presentation.ui.accident.file.AccidentFileFragment;

public interface AccidentFileInjector {
    void inject(AccidentFileFragment fragment);
}
