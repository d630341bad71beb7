package accident.flow;

/**
 * HiltAccidentMainFragmentBase casts generatedComponent() to this to inject AccidentInformationFragment.
 */
public interface AccidentMainComponent {
    void inject(AccidentInformationFragment fragment);
}
