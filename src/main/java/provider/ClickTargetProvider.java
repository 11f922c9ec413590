package provider;

import click.ClickTarget;

// An offer that can be clicked: hands out what the click module opens.
public interface ClickTargetProvider {
  ClickTarget createClickTarget();

  String getLabel();

  String getExtra();

  android.content.Context getApplicationContext();
}
