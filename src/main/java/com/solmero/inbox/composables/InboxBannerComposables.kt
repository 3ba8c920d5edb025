package com.solmero.inbox.composables
