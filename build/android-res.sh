#!/bin/bash
# Android's build, the part Maven has no plug-in for: unpacks the AARs that Maven copied into
# target/aars (classes onto the class path, res/ and package name to aapt), then runs Debian's aapt
# once for the app and all libraries: R.java for every R package and the resource APK that
# Robolectric reads (com/android/tools/test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.belrovex.completedictionary:com.dorrotor.base_lib:com.dorrotor.lib.audioplayer:com.dorrotor.lib.videoplayer.upnp:com.ralvavan.fushi:com.ralvavan.niangaomama.library:com.ralvavan.android.flutterx:dyp.com.library:com.scwang.smartrefresh.layout"
rm -rf $T/aar-unpacked $T/generated-sources/r $T/classes
mkdir -p $T/aar-unpacked $T/classes $T/generated-sources/r $T/test-config/com/android/tools
RES_ARGS=()
# resources of the stand-ins in stubs/ (their R packages are in APP_PACKAGES)
for res in stubs/*/res; do [ -d "$res" ] && RES_ARGS+=(-S "$res"); done
PKGS="$APP_PACKAGES"
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  case "$name" in
    # written for the support library: rewritten to AndroidX as Android's build does (Jetifier)
    arouter-api-*|vlayout-*|emojicon-*|rxbinding-recyclerview-v7-*) java -cp "$T/jetifier/*" build/Jetify.java "$dir/classes.jar" "$dir/classes-x.jar" \
                     && mv "$dir/classes-x.jar" "$dir/classes.jar" ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
  for j in "$dir"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 takes <item type="id" name="x"/> where some AARs write <id name="x"/>
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' {} +
    RES_ARGS+=(-S "$dir/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
  -I $FW --extra-packages "$PKGS" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.belrovex.completedictionary
PROPS
