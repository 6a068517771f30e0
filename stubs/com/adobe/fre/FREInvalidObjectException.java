// Stand-in for the Adobe AIR runtime's exception for an FREObject that is no longer valid; this
// stand-in's objects stay valid, so it is only declared.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
