// Stand-in for the 360 game SDK's screen (login, pay and quit), opened by Matrix.invokeActivity;
// the stand-in screen shows nothing and the answer comes from Matrix.
package com.qihoopay.insdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
