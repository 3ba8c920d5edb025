package com.solmero.conversation.composables
