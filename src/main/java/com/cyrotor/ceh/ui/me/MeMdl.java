/*
 * Empty model handed to MeRvModel; it adds nothing to BaseMdl.
 */
package com.cyrotor.ceh.ui.me;

import com.cyrotor.core.base.mvvm.BaseMdl;

public class MeMdl extends BaseMdl {


}
