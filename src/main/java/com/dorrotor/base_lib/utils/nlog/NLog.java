/*
 * Wraps the orhanobut Logger and android.util.Log behind one static switch. Every method checks
 * LOG_SWITCH before it forwards anything, so setLogSwitch(false) silences all output from this
 * class at once. The level methods pass their format string and arguments straight to the matching
 * Logger call.
 */
package com.dorrotor.base_lib.utils.nlog;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class NLog {

  public static boolean LOG_ENABLE = true;

  /**
   * This is the flag every method reads. It is protected, so code in the same package or in a
   * subclass can flip it without calling setLogSwitch.
   */
  protected static boolean LOG_SWITCH = true;

  /**
   * Forwards an explicit priority, tag and throwable to Logger.log.
   */
  private static void log(final int logType, final String tag, final String message,
      final Throwable tr) {
    if (LOG_SWITCH) {
      Logger.log(logType, tag, message, tr);
    }
  }

  /**
   * The priority is fixed at Logger.DEBUG and no throwable is passed.
   */
  public static void log(final String tag, final String content) {
    if (LOG_SWITCH) {
      Logger.log(Logger.DEBUG, tag, content, null);
    }
  }

  public static void d(String message, Object... args) {
    if (LOG_SWITCH) {
      Logger.d(message, args);
    }
  }

  public static void d(Object object) {
    if (LOG_SWITCH) {
      Logger.d(object);
    }
  }

  public static void e(String message, Object... args) {
    if (LOG_SWITCH) {
      // A null throwable is passed so that the message-only form reuses Logger's throwable
      // overload.
      Logger.e(null, message, args);
    }
  }

  public static void e(Throwable throwable, String message, Object... args) {
    if (LOG_SWITCH) {
      Logger.e(throwable, message, args);
    }
  }

  public static void i(String message, Object... args) {
    if (LOG_SWITCH) {
      Logger.i(message, args);
    }
  }

  public static void v(String message, Object... args) {
    if (LOG_SWITCH) {
      Logger.v(message, args);
    }
  }

  public static void w(String message, Object... args) {
    if (LOG_SWITCH) {
      Logger.w(message, args);
    }
  }

  public static void wtf(String message, Object... args) {
    if (LOG_SWITCH) {
      Logger.wtf(message, args);
    }
  }

  public static void json(String json) {
    if (LOG_SWITCH) {
      Logger.json(json);
    }
  }

  public static void xml(String xml) {
    if (LOG_SWITCH) {
      Logger.xml(xml);
    }
  }
  /**
   * Goes straight to android.util.Log at debug priority instead of through Logger.
   */
  public static void info(String tag, String msg) {
    if (LOG_SWITCH) {
      Log.d(tag, msg);
    }
  }
  /**
   * 设置日志开关
   *
   * @param logSwitch true开启 false关闭
   */
  public static void setLogSwitch(boolean logSwitch) {
    LOG_SWITCH = logSwitch;
  }

}
