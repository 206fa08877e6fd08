package views;

import viewutil.ViewLookup;

/** The BMI screen's name for {@link ViewLookup}. */
public final class ViewFinder extends ViewLookup {
}
