#!/usr/bin/env bash
# The start: builds the app, starts the stand-in backend and launches the manifest's launcher
# activity under Robolectric (the host here), printing what each screen reached shows.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/deps.sh
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@" | grep -vE '^\[(INFO|WARNING)\]|^$'
