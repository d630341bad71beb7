package m0.c.a;

/**
 * Declares no members and supplies its own type as the first type argument.
 */
public final class a<TranscodeType> extends h<a<TranscodeType>, TranscodeType> {
}
