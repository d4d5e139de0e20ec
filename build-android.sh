#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied into target/aar, puts their
# classes on the class path (main AARs into target/classes, test AARs into target/test-classes),
# then runs Debian's aapt: R for the app and for the libraries that read their own R, and the
# resource package (target/app.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=(-S src/main/res -S stubs/fabspeeddial/res)
for kind in main test; do
  classes=$t/classes
  [ "$kind" = test ] && classes=$t/test-classes
  mkdir -p "$classes"
  for aar in $(find "$t/aar/$kind" -name '*.aar' 2>/dev/null | sort); do
    rel=${aar#"$t/aar/$kind/"}
    if [ "$kind" = test ] && [ -f "$t/aar/main/$rel" ]; then continue; fi
    dir=$t/aar-unpacked/${rel//\//_}
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    if [ "$kind" = main ] && [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  done
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/app.ap_" \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.v7.cardview:android.support.compat:android.support.coordinatorlayout:android.support.transition:io.github.yavski.fabspeeddial
