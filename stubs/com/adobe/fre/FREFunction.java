// Stand-in for the Adobe AIR runtime's FREFunction interface: the runtime calls a registered
// function with its context and the ActionScript arguments.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
