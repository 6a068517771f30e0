// Stand-in for the Adobe AIR runtime's exception for an FREObject used off the runtime's thread;
// this stand-in has no such thread, so it is only declared.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}
