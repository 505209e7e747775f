/*
 * Reads the system partition's build.prop into a Properties object on each load() call, then
 * answers lookups with a default supplied by the caller.
 */
package com.netease.bimdesk.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildPropReader
{
  private final Properties properties = new Properties();

  private BuildPropReader() throws IOException { FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
    try {
      this.properties.load(in);
    } finally {
      in.close();
    }
  }

  public String getProperty(String name, String defaultValue) {
    return this.properties.getProperty(name, defaultValue);
  }

  public static BuildPropReader load() throws IOException {
    return new BuildPropReader();
  }
}
