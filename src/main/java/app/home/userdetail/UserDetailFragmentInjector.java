/*
 * Declares the injection entry point that fills UserDetailFragment's fields.
 */
package app.home.userdetail;

import com.zalteto.srat.presentation.ui.home.userdetail.UserDetailFragment;

public interface UserDetailFragmentInjector {
    void inject(UserDetailFragment fragment);
}
