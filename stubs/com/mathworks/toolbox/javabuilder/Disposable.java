/* Stand-in for the MATLAB Runtime's API, for this component; runs on Octave. */
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
