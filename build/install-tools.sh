#!/bin/bash
# Debian's aapt (v1) and the framework resources (API 29) it links against; unzip for the AARs.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res unzip
fi
