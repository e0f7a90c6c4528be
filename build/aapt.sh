#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go on the class paths (Robolectric's
# androidx.test AARs on the test class path only), their assets beside the app's, and Debian's aapt makes
# R and the resources package (.ap_) from the app's res and every AAR's res. Writes Robolectric's
# test_config.properties pointing at them.
set -euo pipefail
T=target
rm -rf "$T/aar" "$T/generated-sources/r" "$T/merged-assets" "$T/test-aar-classes" "$T/robolectric-config"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/merged-assets" "$T/classes" "$T/test-aar-classes" \
  "$T/robolectric-config/com/android/tools"
res=() packages=()
while IFS= read -r aar; do
  rel=${aar#"$T/aars/"}
  dir="$T/aar/${rel%.aar}"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  case "$rel" in
    androidx/test/*) classes="$T/test-aar-classes" ;;
    *) classes="$T/classes" ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/merged-assets/"
  case "$rel" in androidx/test/*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done < <(find "$T/aars" -name '*.aar' | sort)
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A "$T/merged-assets" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
here=$(pwd)
cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/$T/merged-assets
android_resource_apk=$here/$T/resources.ap_
android_custom_package=com.ralvatro.ahold
PROPS
