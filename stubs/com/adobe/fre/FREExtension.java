// Stand-in for the Adobe AIR runtime's FREExtension interface (the AIR runtime is a host program
// that can't be had here): the runtime creates the extension, calls initialize(), then
// createContext(type), and dispose() when it unloads it.
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String contextType);

	void dispose();

	void initialize();
}
