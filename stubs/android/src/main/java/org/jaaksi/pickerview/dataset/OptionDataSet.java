// Stand-in for pickerview's OptionDataSet (org.jaaksi.pickerview); a stand-in because no registry
// serves the library.
package org.jaaksi.pickerview.dataset;

import java.util.List;

/** One option of an OptionPicker column. */
public interface OptionDataSet {

    /** Text shown in the column. */
    CharSequence getCharSequence();

    String getValue();

    /** Options of the next column when this one is picked (linked mode); may be null. */
    List<? extends OptionDataSet> getSubs();
}
