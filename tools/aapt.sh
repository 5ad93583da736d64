#!/usr/bin/env bash
# Builds R.java and the binary resource APK from src/main/res and the support AARs' res,
# and unpacks the AARs' classes, so that Maven can compile against them and Robolectric load them.
set -e
rm -rf target/aar-res && mkdir -p target/aar-res target/classes target/generated-sources/r target/classes/com/android/tools
res=(-S src/main/res); pkgs=()
for a in target/aars/*.aar; do
  n=$(basename "$a" .aar)
  unzip -qo "$a" classes.jar 'res/*' AndroidManifest.xml -d target/aar-res/$n 2>/dev/null || true
  [ -f target/aar-res/$n/classes.jar ] && unzip -qo target/aar-res/$n/classes.jar -d target/classes
  if [ -d target/aar-res/$n/res ]; then res+=(-S target/aar-res/$n/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/aar-res/$n/AndroidManifest.xml | head -1)); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages $extra} -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/classes/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.example.yimin.yiminlodge\n' \
  "$PWD/target/classes/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/classes/com/android/tools/test_config.properties
